# Prints the flat AAR closure (Gradle-like highest-version-wins) for the roots in aar-closure.json:
#   python3 build/aar-closure.py build/aar-closure.json   (needs mvn; reads POMs from ~/.m2)
# Gradle-like "highest version wins" closure over Google POMs (which omit <type>aar</type>).
import re, os, sys, subprocess, tempfile, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor
REPO=os.path.expanduser('~/.m2/repository')
NS='{http://maven.apache.org/POM/4.0.0}'
def vk(v): return [(0,int(x)) if x.isdigit() else (-1,x) for x in re.split(r'[.-]',v)]
def pom_path(g,a,v): return f"{REPO}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    need=[x for x in gavs if not os.path.exists(pom_path(*x))]
    def one(x):
        subprocess.run(['mvn','-q','dependency:get',f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom','-Dtransitive=false'],cwd=tempfile.gettempdir(),capture_output=True)
    with ThreadPoolExecutor(8) as ex: list(ex.map(one,need))
def google(g): return not g.startswith('org.jetbrains.kotlin') or g.startswith('org.jetbrains.kotlinx')
def read(g,a,v):
    p=pom_path(g,a,v)
    if not os.path.exists(p): return None
    t=ET.parse(p).getroot()
    pk=t.find(NS+'packaging'); pk=pk.text if pk is not None else 'jar'
    deps=[]
    ds=t.find(NS+'dependencies')
    if ds is not None:
        for d in ds.findall(NS+'dependency'):
            f=lambda n:(d.find(NS+n).text if d.find(NS+n) is not None else None)
            sc=f('scope') or 'compile'
            if sc not in('compile','runtime') or f('optional')=='true': continue
            dv=(f('version') or '').strip('[]').split(',')[0]
            deps.append((f('groupId'),f('artifactId'),dv,f('type') or 'jar'))
    return pk,deps
def closure(roots, pinned={}):
    best={}
    for g,a,v in roots: best[(g,a)]=v
    for (g,a),v in pinned.items():
        if (g,a) in best: best[(g,a)]=v
    info={}
    while True:
        todo=[(g,a,v) for (g,a),v in best.items() if (g,a,v) not in info and google(g)]
        if not todo: break
        fetch(todo)
        for g,a,v in todo:
            r=read(g,a,v)
            if r is None: print('NO POM',g,a,v,file=sys.stderr); info[(g,a,v)]=('missing',[]); continue
            info[(g,a,v)]=r
            for dg,da,dv,dt in r[1]:
                if not dv: continue
                k=(dg,da)
                if k in pinned: dv=pinned[k]
                elif (dg,'*') in pinned: dv=pinned[(dg,'*')]
                if k not in best or vk(dv)>vk(best[k]) or (k in pinned or (dg,'*') in pinned): best[k]=dv
    return best,info
if __name__=='__main__':
    import json
    spec=json.load(open(sys.argv[1]))
    pinned={tuple(k.split(':')):v for k,v in spec.get('pinned',{}).items()}
    res={}
    for scope in ('main','test'):
        roots=[tuple(x.split(':')) for x in spec[scope]]
        best,info=closure(roots,pinned)
        res[scope]=(best,info)
    mb,mi=res['main']; tb,ti=res['test']
    allb=dict(tb); 
    for k,v in mb.items(): allb[k]=v if k not in tb or vk(v)>=vk(tb[k]) else tb[k]
    out=[]
    for (g,a),v in sorted(allb.items()):
        scope='compile' if (g,a) in mb else 'test'
        if google(g):
            pk,deps=(mi.get((g,a,v)) or ti.get((g,a,v)) or ('?',[]))
            alias=any(dg==g and dda in (a+'-android',a+'-jvm') for dg,dda,_,_ in deps)
            kind='alias' if alias else ('aar' if pk=='aar' else pk)
        else: kind='ext'
        out.append((g,a,v,kind,scope))
    for o in out: print('\t'.join(o))
